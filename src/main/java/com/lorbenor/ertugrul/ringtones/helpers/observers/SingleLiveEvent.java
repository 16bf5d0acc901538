package com.lorbenor.ertugrul.ringtones.helpers.observers;

import android.util.Log;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.z_2;

import java.util.concurrent.atomic.AtomicBoolean;

import t1.j_2;

public final class SingleLiveEvent extends h0_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(z_2 owner, j_2 observer) {
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        SingleLiveEvent$observe$1 singleLiveEvent$observe$1 = new SingleLiveEvent$observe$1(this, observer);
        // The observer is wrapped so every delivery passes through SingleLiveEvent$observe$1,
        // which holds this event.
        super.d(owner, new j_2(1, singleLiveEvent$observe$1));
    }

    @Override
    public void e(Object t) {
        // pending is raised before the value is passed on, so it is already set when observers
        // receive the value.
        pending.set(true);
        super.e(t);
    }
}
