package com.lorbenor.ertugrul.ringtones.helpers.koin;

import j7.i7_2;

import java.util.List;

import y2.f_2;

public abstract class KoinModules {

    public static final List allModules;

    static {
        zb.a_2 viewModelsModule = f_2.o(KoinModulesKt$viewModelsModules$1.v);
        zb.a_2 managerModule = f_2.o(KoinModulesKt$managerModules$1.v);
        zb.a_2 utilsModule = f_2.o(KoinModulesKt$utilsModules$1.v);
        // allModules holds the five modules built here, listed as utils, manager, firebase, view
        // models, ads.
        zb.a_2[] modulesArray = {utilsModule, managerModule, f_2.o(KoinModulesKt$firebaseModule$1.v), viewModelsModule, f_2.o(KoinModulesKt$adsModule$1.v)};
        allModules = i7_2.z(modulesArray);
    }

}
