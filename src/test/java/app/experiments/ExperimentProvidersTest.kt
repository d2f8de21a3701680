/*
 * Checks the experiment-backed config providers in two ways. First, every provider is resolved
 * from the feature and experiment modules inside one standalone Koin. Second, a few providers read
 * hand-built decisions. A fake experiment supplies decisions by key, so each provider's output
 * depends only on what the test hands it.
 */
package app.experiments

import config.FeatureFlag
import config.LivestreamKey
import config.PifKeys
import di.Decision
import di.Experiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

// The providers log through kotlin-logging, which looks for android.os.Build: run under Robolectric.
@RunWith(RobolectricTestRunner::class)
class ExperimentProvidersTest {
    /**
     * Any key not given gets a disabled decision with no variables, so with the default empty map
     * every feature is off.
     */
    private class Decided(private val decisions: Map<String, Decision> = emptyMap()) : Experiment {
        override fun update(datafile: String) {}
        override fun feature(key: String) = decisions[key] ?: Decision(false, emptyMap())
        override fun isEnabled(key: String) = feature(key).isEnabled
    }

    @Test
    fun theModulesBindEveryProviderAndEachGivesItsDefaultWhileTheExperimentIsOff() {
        // With no decisions at all, every feature the providers ask for comes back off.
        val experiment: Experiment = Decided()
        // Resolving each provider below from these modules also shows that all of its dependencies
        // are bound.
        val modules = listOf(
            authRequirementModule, discoverModule, dynamicAdInsertionModule, experimentsModule, FeatureModuleIap,
            FeatureModuleEarlyAccessFederationRail, FeatureModuleLivestreams, FeatureModuleQrCodeOverlay, FeatureModuleTheater,
            guildVotingModule, helpModule, serviceMarkerModule, termsModule, ExperimentModuleA.MODULE, ExperimentModuleB.MODULE, ExperimentModuleC.MODULE, ExperimentModuleD.MODULE,
            ExperimentModuleE.MODULE, ExperimentModuleF.MODULE, ExperimentModuleG.MODULE, ExperimentModuleH.MODULE,
        )
        // koinApplication builds a Koin that is not registered globally, so nothing needs
        // stopping. The one extra module supplies the fake as the Experiment.
        val koin = koinApplication { modules(listOf(module { single { experiment } }) + modules) }.koin

        assertFalse(koin.get<EmotesFeatureSource>().isEnabled())
        assertEquals("v1652805936/flags/", koin.get<PifAttributionToastSource>().prefix)
        assertEquals(0, koin.get<PifAttributionToastSource>().version)
        assertEquals("default", koin.get<TelveViaConfig>().spaceId())
        // A variant of -1 is what this config returns while its feature is off.
        assertEquals(-1, koin.get<TelveViaConfig>().variant())
        assertNull(koin.get<ProjectUrlConfig>().pifUrl("slug"))
        // The fallback delay defaults to 20 seconds.
        assertEquals(20, koin.get<FeaturedConfig>().fallbackDelaySeconds())
        assertEquals("v1706730389/sample-app/assets/frux_v2/FRUX-bgImg-4k-240131", koin.get<BackgroundConfig>().imageId())
        assertEquals("https://links.example/tv-add", koin.get<ProfileConfig>().creationUrl)
        // Nullable settings such as this id stay null rather than taking a placeholder while the
        // experiment is off.
        assertNull(koin.get<ExperimentGuildEarlyAccess>().earlyAccessId)
        assertEquals("default", koin.get<DiscoverConfig>().spaceId)
        assertFalse(koin.get<DynamicAdInsertionConfig>().testMode)
        assertNull(koin.get<DynamicAdInsertionConfig>().adParams)
        assertFalse(koin.get<EarlyAccessFederationRail>().isEnabled())
        assertEquals("default", koin.get<IapConfig>().variantKey())
        assertEquals(10, koin.get<ExperimentLivestreams>().minParticipantCount())
        assertFalse(koin.get<ExperimentLivestreams>().joinWatchParty())
        assertEquals(emptyMap<String, QRCodeOverlayData>(), koin.get<QrCodeOverlaySource>().getOverlayData())
        assertFalse(koin.get<FeatureFlags>().isTheaterHeroEnabled)
        assertFalse(koin.get<FeatureFlags>().isTheaterRailsEnabled)
        assertEquals("default", koin.get<ExperimentGuildVoting>().variant())
        assertNull(koin.get<ExperimentHelp>().helpUrl)
        assertFalse(koin.get<ScenesExperimentSource>().isEnabled)
        assertEquals("", koin.get<TermsConfig>().popupTitle)
    }

    @Test
    fun projectValuesAreFoundUnderTheFirstProjectThatListsTheSlug() {
        // Each project is a map from slug to URL. Slug a appears in both projects, and b only in
        // the second.
        val projects = mapOf("projects" to arrayListOf(mapOf("a" to "first"), mapOf("a" to "second", "b" to "other")))
        val pif = ProjectUrlConfigImpl(Decided(mapOf(FeatureFlag.FEATURE_PIF.key to Decision(true, mapOf(PifKeys.URLS.key to projects)))))
        // a resolves to first because the first project that lists it wins, while b is found only
        // in the second project.
        assertEquals("first", pif.pifUrl("a"))
        assertEquals("other", pif.pifUrl("b"))
        // These decisions set no share URL, so the lookup gives null.
        assertNull(pif.shareUrl("a"))

        // The sections variable is a map whose sections entry lists the tab keys.
        val sections = mapOf(LivestreamKey.LIVESTREAMS_TAB_SECTIONS.key to mapOf("sections" to listOf("live", "upcoming")))
        val livestreams = LivestreamFeatureImpl(Decided(mapOf(FeatureFlag.FEATURE_LIVESTREAMS.key to Decision(true, sections))))
        // The tab keys come out in the order they were listed.
        assertEquals(listOf("live", "upcoming"), livestreams.tabKeys)
    }
}
