package app.experiments

import config.FeatureFlag
import config.PifKeys
import di.Experiment

class ProjectUrlConfigImpl(
    private val experiment: Experiment,
) : ProjectUrlConfig {

    override fun getBackgroundPaths(projectSlug: String): String? =
        findProjectValue(projectSlug, PifKeys.BACKGROUND_PATHS.key)

    override fun getUrls(projectSlug: String): String? =
        findProjectValue(projectSlug, PifKeys.URLS.key)

    override fun getQrUrls(projectSlug: String): String? =
        findProjectValue(projectSlug, PifKeys.QR_URLS.key)

    /**
     * Retrieves the Map equivalent structure of the PIF experiment for a specific key
     */
    private fun getPifMap(pifKey: String): Map<String, Any>? {
        // Null when the variable is absent or is not a map.
        return experiment.feature(FeatureFlag.FEATURE_PIF.key).allVariables[pifKey] as? Map<String, Any>
    }

    /**
     * From the [pifKey] map, we retrieve the value stored under [projectSlug] in the first
     * project that has that key.
     */
    private fun findProjectValue(projectSlug: String, pifKey: String): String? {
        // Expected shape: pifKey → {"projects": [ {slug: value}, ... ]}.
        val pifMap = getPifMap(pifKey) ?: return null
        val projects = pifMap["projects"] as ArrayList<*>? ?: return null

        // The first project containing the slug wins. For [{a:"x"},{a:"y"}] and slug "a", the
        // result is "x".
        val matchingProject = projects
            .map { it as Map<String, String> }
            .firstOrNull { candidate ->
                candidate.containsKey(projectSlug)
            }

        // Null when no project lists the slug.
        return matchingProject?.get(projectSlug)
    }

    companion object

}
