/* Stand-in for the maker's common model library (com.fenrorex.model.common), not served by any
   registry: the image strategy that loads with Picasso. This library loads its images with
   Picasso directly, so nothing is asked of the strategy here. */
package com.fenrorex.model.common.image.strategy;

public class PicassoImagerServer {
}
