/* Stand-in: Compose UI's internal findById (obfuscated name) over the scroll observations. */
package androidx.compose.ui.platform;

import java.util.List;

import unnamed.ScrollObservationScope;

public final class a {
    private a() {
    }

    public static ScrollObservationScope e(List<ScrollObservationScope> scopes, int id) {
        for (ScrollObservationScope scope : scopes) {
            if (scope.semanticsNodeId == id) return scope;
        }
        return null;
    }
}
