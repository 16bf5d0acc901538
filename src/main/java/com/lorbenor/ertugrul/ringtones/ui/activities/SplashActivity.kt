package com.lorbenor.ertugrul.ringtones.ui.activities

import com.lorbenor.ertugrul.ringtones.R
import com.lorbenor.ertugrul.ringtones.databinding.ActivitySplashBinding

/** The launcher: hosts the splash and, on the first run, the language screen. */
class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash)
