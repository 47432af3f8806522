/* Stand-in for the maker's skin library (com.fenrorex.skin), not served by any registry: what a
   skin load reports to its caller. */
package com.fenrorex.skin.listener;

public interface ILoaderListener {

    void onStart();

    void onSuccess();

    void onFailed();
}
