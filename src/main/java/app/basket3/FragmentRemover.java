/*
 * Compose dispose hook that removes whatever fragment occupies one container of the given
 * FragmentManager when its effect leaves the composition.
 */
package app.basket3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentRemover implements DisposableEffectResult {

    public final FragmentManager fragmentManager;
    public final int containerId;

    public FragmentRemover(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public final void dispose() {
        FragmentManager $this$commit = fragmentManager;
        Fragment fragment = $this$commit.findFragmentById(containerId);
        // An empty container needs no transaction, so dispose does nothing then.
        if (fragment != null) {
            FragmentManager $this$commitInternal$iv = $this$commit;
            FragmentTransaction $this$commit$iv = $this$commitInternal$iv.beginTransaction();
            $this$commit$iv.remove(fragment);
            // commitAllowingStateLoss lets the removal go through even after the host saved its
            // state, though that change is then not kept in the saved state.
            $this$commit$iv.commitAllowingStateLoss();
        }
    }
}
