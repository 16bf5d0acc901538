/*
 * Builds, once at class load, the list of Koin modules. Each module is made by passing a
 * definitions block from KoinModulesKt to module with createdAtStart set to false.
 */
package com.lorbenor.ertugrul.ringtones.helpers.koin;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class KoinModules {

    public static final List<Module> allModules;

    static {
        Module viewModelsModule = ModuleDSLKt.module(false, KoinModulesKt.getViewModelsModules());
        Module managerModule = ModuleDSLKt.module(false, KoinModulesKt.getManagerModules());
        Module utilsModule = ModuleDSLKt.module(false, KoinModulesKt.getUtilsModules());
        // The list order is utils, manager, firebase, view models, ads. This differs from the
        // order in which the local variables above were built.
        Module[] modulesArray = {utilsModule, managerModule, ModuleDSLKt.module(false, KoinModulesKt.getFirebaseModule()), viewModelsModule, ModuleDSLKt.module(false, KoinModulesKt.getAdsModule())};
        allModules = CollectionsKt.listOf(modulesArray);
    }

}
