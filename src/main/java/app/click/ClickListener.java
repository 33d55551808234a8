/*
 * Handles a tap in one of two ways chosen by kind. Kind 0 applies a profile social-media link to a
 * row view's button linker. Any other kind selects an entry of a dropdown-style list and closes
 * its popup. target holds the object the chosen branch casts and acts on, and position indexes
 * into that object's links or items.
 */
package app.click;

import dropdown.ConfigRepository;
import dropdown.SelectedTab;

import app.di.ConfigManager;
import app.dordatec.support.CommonHelpers;

import android.view.View;

import com.dorravex.android.feature.profile.account.views.ProfileSocialMediaRowView;
import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.theme.profile.ProfileSocialMediaConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive as target, position, kind, which differs from the field order. A kind that
     * doesn't match target's type makes onClick throw ClassCastException.
     */
    public ClickListener(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LinkConfig linkConfig;
        int i = this.position;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i2 = ProfileSocialMediaRowView.DEFAULT_FLAG;
                ProfileSocialMediaRowView profileSocialMediaRowView = (ProfileSocialMediaRowView) obj;
                ProfileSocialMediaConfig profileSocialMedia = ((ConfigManager) profileSocialMediaRowView.getVennConfig()).getInfoConfig().getProfileSocialMedia();
                List<LinkConfig> links = profileSocialMedia == null ? null : profileSocialMedia.getLinks();
                // links stays null when the profile has no social-media config. The link taken
                // from links at position through CollectionsKt.U is applied only when non-null, so
                // a missing config or a null result makes the tap do nothing.
                LinkConfig linkConfig2 = (links == null || (linkConfig = (LinkConfig) CollectionsKt.U(i, links)) == null) ? null : linkConfig;
                if (linkConfig2 != null) {
                    CommonHelpers.applyLinkConfig(profileSocialMediaRowView.getButtonLinker(), linkConfig2);
                }
                break;
            default:
                ConfigRepository configRepository = (ConfigRepository) obj;
                int i3 = configRepository.selectedIndex;
                SelectedTab selectedTab = configRepository.selectedTab;
                // Tapping the already selected index skips selectItem, but the popup is still
                // dismissed below. A differing position must be a valid index into items, or the
                // array access throws.
                if (i != i3) {
                    SelectedTab.selectItem(selectedTab, configRepository.items[i]);
                }
                selectedTab.popup.dismiss();
                break;
        }
    }
}
