package com.melrotro.viper.adapter.viperConnect
