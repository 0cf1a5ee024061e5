/*
 * Help center data contract: settings lookup and a search filtered by category ids, query and
 * labels.
 */
package zendesk.support.guide;

import api.ApiV4Impl;

import java.util.List;

public interface HelpCenterMvp$Model {

    void getSettings(ApiV4Impl callback);

    void search(List<Long> categoryIds, List<Long> assignedCategoryIds, String query, String[] label, ApiV4Impl callback);
}
