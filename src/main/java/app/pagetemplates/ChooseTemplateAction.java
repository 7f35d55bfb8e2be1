/*
 * Click handler for choosing a template from its preview screen. When the screen forbids page
 * creation, it asks the root router to show the ContentBlockedPopup upsell and stops. Otherwise it
 * logs the event app_page_choose_this_template_click, but only when a current board id exists. It
 * then makes a fresh 28-character slug and passes it with the current template's id to
 * onTemplateChosen. Analytics and the choice both read the same view-state snapshot.
 */
package app.pagetemplates;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.lifecycle.ViewModelKt;

import analytics2.AnalyticsHelper;

import app.analytics2.PairFactory;
import app.map.MapExtensionsKt;
import app.analytics2.AnalyticsEvent;
import app.monetization.UpsellSource;
import app.video.CacheKeys;

import co.selnenia.blisskeyboard.ui.ContentActions;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateCategory;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateItemModel;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateNavigationScreen;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewState;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PagesTemplateItemData;
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PagesTemplateProperties;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;

public final class ChooseTemplateAction implements Function0 {
  public final PageTemplateNavigationScreen.TemplatePreviewScreen previewScreen;
  public final PageTemplateFragment fragment;

  public ChooseTemplateAction(PageTemplateNavigationScreen.TemplatePreviewScreen previewScreen, PageTemplateFragment fragment) {
    this.previewScreen = previewScreen;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // A blocked user gets the upsell only: no analytics, and no template is chosen.
    if (!this.previewScreen.isPageCreationAllowed()) {
      this.fragment.getRootRouter().setPendingMedia(UpsellSource.ContentBlockedPopup.INSTANCE, null, null);
    } else {
      PageTemplateFragment fragment = this.fragment;
      PageTemplateViewModel viewModel = fragment.getViewModel();
      // The state is read once here and reused at the choice step, so both steps see the same
      // template.
      PageTemplateViewState viewState = viewModel.getViewStateFlow().getValue();
      String boardId = viewModel.contentRepository.getCurrentBoardId();
      // With no current board, the analytics block is skipped but the template choice below still
      // runs.
      if (boardId != null) {
        AnalyticsHelper analytics = AnalyticsHelper.INSTANCE;
        PageTemplateItemModel template = viewState.getCurrentTemplate();
        String templateId = template != null ? template.getId() : null;
        // Logged as link_shortcut and page_id: the view model's stored title and slug, not the new
        // slug made below.
        String linkShortcut = viewModel.pageTitle;
        String pageId = viewModel.pageSlug;
        PageTemplateCategory category = viewModel.selectedCategory;
        String categoryName = category != null ? category.getNameFormatted() : null;
        PageTemplateItemModel titleTemplate = viewState.getCurrentTemplate();
        PagesTemplateItemData data;
        PagesTemplateProperties properties;
        String title;
        // The title is null if the template, its data or its properties is missing.
        if (titleTemplate != null && (data = titleTemplate.getData()) != null
            && (properties = data.getProperties()) != null) {
          title = properties.getTitle();
        } else {
          title = null;
        }
        // LinkedHashMap keeps insertion order, so the board entry comes first, followed by the
        // optional keys in the order written.
        LinkedHashMap params = MapsKt.linkedMapOf(PairFactory.makePair(boardId, "boardId", "board_id", boardId));
        MapExtensionsKt.putIfNotNull(params, "key_id", templateId);
        MapExtensionsKt.putIfNotNull(params, "link_shortcut", linkShortcut);
        MapExtensionsKt.putIfNotNull(params, "page_id", pageId);
        MapExtensionsKt.putIfNotNull(params, "template_category_name", categoryName);
        MapExtensionsKt.putIfNotNull(params, "template_name", title);
        AnalyticsEvent event = new AnalyticsEvent("app_page_choose_this_template_click", params);
        analytics.getClass();
        AnalyticsHelper.logAnalyticsEvent(event, false);
      }

      // The slug is made before the template is checked. With no template or a null id it is
      // discarded and onTemplateChosen is not called.
      String pageSlug = CacheKeys.INSTANCE.randomString(28);
      PageTemplateItemModel currentTemplate = viewState.getCurrentTemplate();
      if (currentTemplate != null) {
        String templateId = currentTemplate.getId();
        if (templateId != null) {
          // The id and slug go to the view model; the new page uses this fresh slug.
          viewModel.onTemplateChosen(templateId, pageSlug);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
