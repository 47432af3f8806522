/*
 * Holds process-wide state and runs one-time setup of routing, skinning, the application server,
 * the Picasso image strategy and the default refresh header and footer. init must run first: it
 * stores the Application and a main-thread Handler, and getMainHandler throws through its !! if
 * init never ran. The place is seeded lazily with a fixed default the first time getPlaceBean is
 * read while unset, and setPlaceBean overwrites it at any time.
 */
package com.fenrorex.travel3.common.initmanager

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.alibaba.android.arouter.launcher.ARouter
import com.fenrorex.model.common.framework.CommonApplicationServer
import com.fenrorex.model.common.image.strategy.PicassoImagerServer
import com.fenrorex.model.common.image.strategyManager.ImagerStrategyManager
import com.fenrorex.model.common.freshview.header.MonoRefreshHeader
import com.fenrorex.model.common.freshview.footer.MonoLoadMoreFooter
import com.fenrorex.skin.loader.SkinManager
import com.fenrorex.travel3.common.R
import com.fenrorex.travel3.common.entity.dataBean.PlaceBean
import com.fenrorex.travel3.common.utils.SkinManagerUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CommonInitManager {
    companion object {
        private var mApplication: Application? = null
        private var mPlaceBean: PlaceBean? = null
        private var mMainHandler: Handler? = null

        fun init(application: Application) {
            mApplication = application
            mMainHandler = Handler(Looper.getMainLooper())
            // Logging and debug mode are switched on before ARouter.init so they already apply
            // while it initialises.
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.init(application)
            // The skin manager is initialised with the application before load is called on it.
            SkinManager.build().init(application)
            SkinManager.build().load()
            CommonApplicationServer.initApplication(application)
            ImagerStrategyManager.newInstance().setmImagerStrategy(PicassoImagerServer())
            // The creators are registered globally, so they apply to every SmartRefreshLayout
            // built after this call.
            initRefreshLayout()
        }

        fun initRefreshLayout() {

            SmartRefreshLayout.setDefaultRefreshHeaderCreater { context, layout ->
                val header = MonoRefreshHeader(context).setSpinnerStyle(SpinnerStyle.Translate)
                // Colors are read through SkinManagerUtil each time a header is built, not once
                // here, and a null color makes the !! throw.
                header.setPrimaryColors(
                        SkinManagerUtil.getColor(R.color.common_module_white_color)!!,
                        SkinManagerUtil.getColor(R.color.common_module_main_color)!!
                )
                header
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreater { context, layout ->
                val footer = MonoLoadMoreFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
                footer.setPrimaryColors(
                        SkinManagerUtil.getColor(R.color.common_module_white_color)!!,
                        SkinManagerUtil.getColor(R.color.common_module_main_color)!!
                )
                footer
            }


        }


        fun getApplication(): Application? {
            return mApplication
        }

        fun getMainHandler(): Handler {
            // Throws NullPointerException if init has not run yet.
            return mMainHandler!!
        }

        fun getPlaceBean(): PlaceBean? {
            if (mPlaceBean == null) {
                setPlaceBean(PlaceBean(22.543472, 113.950662, "广东省", "深圳市", "广东省深圳市示例区示例路1号", 161))
            }
            return mPlaceBean
        }

        fun setPlaceBean(placeBean: PlaceBean) {
            mPlaceBean = placeBean
        }
    }
}
