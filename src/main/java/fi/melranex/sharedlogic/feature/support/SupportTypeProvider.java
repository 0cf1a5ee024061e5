/*
 * Builds the flow of support links for the app's brand. The brand comes from a fixed enum name, so
 * its ordinal, not runtime input, picks the branch. For most ordinals three resource-string URLs
 * are merged into one value; for ordinals 0 and 29 the FAQ and charging-FAQ links are read from
 * seller assets and fall back to resource strings, then both go to o_2 with
 * AuthenticatedStateLambda.
 */
package fi.melranex.sharedlogic.feature.support;

import analytics.AnalyticsTrackerWrapper;

import flowtools.FlowOperators;

import mappers.IndexedMapFlow;

import fi.melranex.core.util._FlowsKt$orElse$$inlined$flatMapLatest$1;
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings;
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets;

import app.constant.Brands;
import app.resourcestring.ResourceStringKeys;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.o_2;

public final class SupportTypeProvider {
    public final AnalyticsTrackerWrapper remoteConfig;
    public final RetrieveResourceStrings urlProvider;
    public final RetrieveSellerAssets sellerRepository;

    public SupportTypeProvider(AnalyticsTrackerWrapper remoteConfig, RetrieveResourceStrings urlProvider, RetrieveSellerAssets sellerRepository) {
        this.remoteConfig = remoteConfig;
        this.urlProvider = urlProvider;
        this.sellerRepository = sellerRepository;
    }

    public final Flow getSupportType() {
        // Enum valueOf throws IllegalArgumentException if no constant has this name, so renaming
        // the constant breaks this call at runtime.
        int brandOrdinal = Brands.valueOf("Swisscharge").ordinal();
        RetrieveResourceStrings urlProvider = this.urlProvider;
        Flow supportType;
        // Brand ordinals 0 and 29 build their links from the seller assets, falling back to resource strings.
        if (brandOrdinal != 0 && brandOrdinal != 29) {
            ResourceStringKeys feedbackKey = ResourceStringKeys.UrlFeedbackPositive;
            Flow howToUseUrl = urlProvider.getStrings("UrlHowToUse");
            Flow reportIssueUrl = urlProvider.getStrings("UrlReportIssue");
            Flow getHelpUrl = urlProvider.getStrings("UrlGetHelp");
            SupportTypeTripleLambda transform = new SupportTypeTripleLambda();
            Flow[] urls = {howToUseUrl, reportIssueUrl, getHelpUrl};
            // combine emits only once all three URL flows have produced a value, then again each
            // time any of them emits, passing the three latest values to SupportTypeTripleLambda.
            supportType = FlowKt.combine(howToUseUrl, reportIssueUrl, getHelpUrl, transform);
        } else {
            RetrieveSellerAssets sellerAssets = this.sellerRepository;
            Flow assets = sellerAssets.observeAssets();
            IndexedMapFlow faqFromAssets = new IndexedMapFlow(assets, 26);
            ResourceStringKeys feedbackKey = ResourceStringKeys.UrlFeedbackPositive;
            Flow faqUrl = urlProvider.getStrings("UrlFAQ");
            // The asset value at index 26 is the first choice for the FAQ link, with the UrlFAQ
            // resource string as fallback.
            Flow faq = FlowOperators.transformLatest(faqFromAssets, new _FlowsKt$orElse$$inlined$flatMapLatest$1(null, faqUrl));
            Flow chargingAssets = sellerAssets.observeAssets();
            IndexedMapFlow chargingFaqFromAssets = new IndexedMapFlow(chargingAssets, 27);
            Flow chargingFaqUrl = urlProvider.getStrings("UrlChargingFAQ");
            // The charging-FAQ link falls back twice: asset index 27 first, then UrlChargingFAQ
            // here, and then UrlFAQ in the next step.
            Flow chargingFaqOrResource = FlowOperators.transformLatest(chargingFaqFromAssets, new _FlowsKt$orElse$$inlined$flatMapLatest$1(null, chargingFaqUrl));
            Flow fallbackFaqUrl = urlProvider.getStrings("UrlFAQ");
            Flow chargingFaq = FlowOperators.transformLatest(chargingFaqOrResource, new _FlowsKt$orElse$$inlined$flatMapLatest$1(null, fallbackFaqUrl));
            AuthenticatedStateLambda transform = new AuthenticatedStateLambda();
            supportType = new o_2(faq, chargingFaq, transform);
        }
        return supportType;
    }
}
