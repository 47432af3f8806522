/* Stand-in for the maker's common model library (com.fenrorex.model.common), not served by any
   registry: holds the image strategy the application chose. */
package com.fenrorex.model.common.image.strategyManager;

import com.fenrorex.model.common.image.strategy.PicassoImagerServer;

public class ImagerStrategyManager {

    private static ImagerStrategyManager sInstance;
    private PicassoImagerServer mImagerStrategy;

    public static synchronized ImagerStrategyManager newInstance() {
        if (sInstance == null) {
            sInstance = new ImagerStrategyManager();
        }
        return sInstance;
    }

    public void setmImagerStrategy(PicassoImagerServer imagerStrategy) {
        mImagerStrategy = imagerStrategy;
    }
}
