/*
 * Finds the session card's view and its WebRTC SurfaceViewRenderer by id under the given root when
 * constructed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chennai.umagine.R;

import org.webrtc.SurfaceViewRenderer;
import androidx.databinding.DataBindingComponent;

/** The binding of layout item_session_card. */
public class ItemSessionCardBinding extends ViewDataBinding {
    public final View itemSessionCardView;
    public final SurfaceViewRenderer itemSessionCardUserSvr;

    public ItemSessionCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        itemSessionCardView = root.findViewById(R.id.item_session_card_view);
        // The renderer is only looked up here; a SurfaceViewRenderer still needs init before it
        // draws frames.
        itemSessionCardUserSvr = root.findViewById(R.id.item_session_card_user_svr);
    }
}
