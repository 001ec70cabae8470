/*
 * Contract listing four setup steps a launch initializer must implement.
 */
package com.torreren.business.launch

interface AppInitializer {
    fun initBuildConfigInfo()
    fun initUM()
    fun initCyvoFen()
    fun initUrlManager()
}
