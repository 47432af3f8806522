/* Stand-in for the maker's skin library base screen (com.fenrorex.skin), not served by any
   registry: a plain Activity; re-skinning views on a skin change is the skin library's own. */
package com.fenrorex.skin.base;

import android.app.Activity;

public class BaseFragmentActivity extends Activity {
}
