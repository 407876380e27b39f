package com.fenrotor.backend

/**
 * Holds Deezer resource information
 */
data class DeezerResource(
    var resourceType: String,
    var resourceId: String
) {
    /**
     * Empty companion lets extension functions be called as DeezerResource.name().
     */
    companion object
}
