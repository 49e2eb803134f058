package unnamed;

import com.zoho.backstage.model.web.siteCacheData.SiteCacheData;

/** Keeps the event site's details once they are loaded; null until then. */
public final class SiteCacheManager {
    private static final SiteCacheManager INSTANCE = new SiteCacheManager();
    private volatile SiteCacheData siteCacheData;

    public static SiteCacheManager getInstance() {
        return INSTANCE;
    }

    public SiteCacheData getSiteCacheData() {
        return siteCacheData;
    }

    public void setSiteCacheData(SiteCacheData siteCacheData) {
        this.siteCacheData = siteCacheData;
    }
}
