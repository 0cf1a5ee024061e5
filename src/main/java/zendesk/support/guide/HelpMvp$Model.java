package zendesk.support.guide;

import api.ApiV4Impl;

import java.util.List;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    /**
     * Get articles for a set of category or section ids
     *
     * @param categoryIds         The category ids whose articles we want to retrieve
     * @param sectionIds          The section ids whose articles we want to retrieve
     * @param labelNames          Only return articles that have these given labels
     * @param callback            Receives the result
     */
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, ApiV4Impl callback);

    /**
     * Single-section counterpart of getArticles: labelNames restrict the articles the same way,
     * and the outcome reaches callback instead of being returned.
     */
    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, ApiV4Impl callback);
}
