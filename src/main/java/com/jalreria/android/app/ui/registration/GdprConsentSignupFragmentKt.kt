package com.jalreria.android.app.ui.registration
