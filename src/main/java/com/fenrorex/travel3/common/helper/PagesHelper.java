/*
 * Loads the launcher page layout from the pages.json asset and turns it into lists of MainBean
 * items. One lazily built instance keeps the Context from its first build call. getPages parses
 * the JSON once and caches the result. getMainBeans converts that model page by page, mapping each
 * entry's type to icon and title resources, building its Intent and recursing into folder entries.
 * Both caches stay null, and are rebuilt on the next call, when parsing fails or yields nothing.
 */
package com.fenrorex.travel3.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.constant.PartnerConstants;
import com.fenrorex.travel3.common.entity.pagerBean.Action;
import com.fenrorex.travel3.common.entity.pagerBean.Category;
import com.fenrorex.travel3.common.entity.pagerBean.Extra;
import com.fenrorex.travel3.common.entity.pagerBean.MainBean;
import com.fenrorex.travel3.common.entity.pagerBean.Page;
import com.fenrorex.travel3.common.entity.pagerBean.PageContent;
import com.fenrorex.travel3.common.entity.pagerBean.PageIntent;
import com.fenrorex.travel3.common.entity.pagerBean.Pages;
import com.fenrorex.universal.gson.GsonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class PagesHelper {

    /**
     * Shared instance. The Context passed to the first build call is kept for all later asset
     * reads; Contexts passed later are ignored.
     */
    private static PagesHelper mHelper = null;
    private Context              mContext;
    private       Pages         mPages;
    private       List<List<MainBean>> mBeans;
    private static final String PAGES_NAME = "pages.json";
    private static final String PAGES_RENT_NAME = "pages_rent.json";

    /**
     * Double-checked locking, so only one helper is created even when several threads call this
     * before it exists.
     */
    public static PagesHelper build(Context context) {
        if (mHelper == null)
            synchronized (PagesHelper.class) {
                if (mHelper == null)
                    mHelper = new PagesHelper(context);
            }

        return mHelper;
    }

    private PagesHelper(Context context) {
        mContext = context;
    }
    
    /**
     * Parses on the first call and returns the cached object afterwards; a failed parse leaves the
     * field null, so the asset is read again next time.
     */
    public Pages getPages() {
        if (mPages == null)
            mPages = parserJson();
        
        return mPages;
    }
    
    /**
     * Converts the result of getPages on the first call; a null result, such as from a missing
     * asset or an empty page list, is recomputed on every call.
     */
    public List<List<MainBean>> getMainBeans() {
        if (mBeans == null)
            mBeans = toBeans();
        
        return mBeans;
    }

    /**
     * Returns null when there are no pages. A page that is null or has no content entries is
     * skipped rather than added as an empty list, so an index in the result need not match the
     * page index in the JSON. For example, pages [P0 with 3 non-null entries, P1 empty, P2 with 1]
     * give two lists, of sizes 3 and 1. A page whose entries are all null still adds an empty
     * list.
     */
    private List<List<MainBean>> toBeans() {
        Pages pages = getPages();
        List<List<MainBean>> mainBeans = null;
        if (pages != null) {
            List<Page> pageList = pages.getPages();
            int pageSize = pageList == null ? 0 : pageList.size();
            if (pageSize > 0) {
                mainBeans = new ArrayList<>();

                for (int i = 0; i < pageSize; i++) {
                    Page page = pageList.get(i);
                    if (page != null) {
                        List<PageContent> contentList = page.getContent();
                        int contentSize = contentList == null ? 0 : contentList.size();
                        if (contentSize > 0) {
                            List<MainBean> pageBeans = new ArrayList<>();
                            for (int j = 0; j < contentSize; j++) {
                                // Because j is passed rather than the bean list size, positions
                                // keep the entry's original index: entries [A, null, B] give beans
                                // at positions 0 and 2.
                                MainBean mainBean = toBean(j, contentList.get(j));
                                if (mainBean != null)
                                    pageBeans.add(mainBean);
                            }
                            mainBeans.add(pageBeans);
                        }
                    }
                }
            }
        }
        return mainBeans;
    }

    /**
     * Builds one item from a JSON entry by copying its flags, converting its intent and recursing
     * through toFolder for nested entries; a null entry yields null, which callers drop.
     */
    private MainBean toBean(int position, PageContent content) {
        if (content == null)
            return null;
        
        MainBean mainBean = new MainBean();
        mainBean.setPosition(position);
        mainBean.setHasMenu(content.getHasMenu());
        mainBean.setIntent(toIntent(content.getIntent()));
        mainBean.setCheckLogin(content.getCheckLogin());
        mainBean.setPausePlay(content.getPausePlay());

        // Both ids stay -1 when the type matches no APP_ constant.
        int iconResid = -1;
        int titleResid = -1;


        // The raw type is also stored on the bean unchanged, so an unrecognised value is still
        // visible to callers.
        int type = content.getType();
        switch (type) {
            case PartnerConstants.APP_DIALOGUE:
                iconResid = R.drawable.common_module_dialog_translate;
                titleResid = R.string.common_module_dialog_translate_title;
                break;
            case PartnerConstants.APP_INTERCOM:
                iconResid = R.drawable.common_module_intercom;
                titleResid = R.string.common_module_intercom_title;
                break;
            case PartnerConstants.APP_TOUR:
                iconResid = R.drawable.common_module_tour;
                titleResid = R.string.common_module_tour_title;
                break;
            case PartnerConstants.APP_HOTSPOT:
                iconResid = R.drawable.common_module_hotspot;
                titleResid = R.string.common_module_hotspot_title;
                break;
            case PartnerConstants.APP_SETTING:
                iconResid = R.drawable.common_module_setting;
                titleResid = R.string.common_module_setting_title;
                break;
            case PartnerConstants.APP_PICTURE_TRANSLATE:
                iconResid = R.drawable.common_module_picture_translate;
                titleResid = R.string.common_module_picture_translate_title;
                break;
            case PartnerConstants.APP_RECORD:
                iconResid = R.drawable.common_module_recode_translate;
                titleResid = R.string.common_module_recode_translate_title;
                break;
            case PartnerConstants.APP_TEXT_TRANSLATE:
                iconResid = R.drawable.common_module_text_translate;
                titleResid = R.string.common_module_text_translate_title;
                break;
            case PartnerConstants.APP_TOOL_BOX:
                iconResid = R.drawable.common_module_tool_box;
                titleResid = R.string.common_module_tool_box_title;
                break;
            case PartnerConstants.APP_EXCHANGE:
                iconResid = R.drawable.common_module_exchange;
                titleResid = R.string.common_module_exchange_title;
                break;
            case PartnerConstants.APP_MEASURE:
                iconResid = R.drawable.common_module_measure;
                titleResid = R.string.common_module_measure_title;
                break;
            case PartnerConstants.APP_GLOBAL_DATA:
                iconResid = R.drawable.common_module_global_data;
                titleResid = R.string.common_module_global_data_title;
                break;
            case PartnerConstants.APP_AUDIO:
                iconResid = R.drawable.common_module_audio;
                titleResid = R.string.common_module_audio_title;
                break;
            case PartnerConstants.APP_AI:
                iconResid = R.drawable.common_module_ai;
                titleResid = R.string.common_module_ai_title;
                break;
            case PartnerConstants.APP_AI_EDUCATION:
                iconResid = R.drawable.common_module_ai_education;
                titleResid = R.string.common_module_ai_education_title;
                break;
            case PartnerConstants.APP_AI_PEILIAN:
                iconResid = R.drawable.common_module_ai_peilian;
                titleResid = R.string.common_module_ai_peilian_title;
                break;
            case PartnerConstants.APP_AI_PAIKEWEN:
                iconResid = R.drawable.common_module_ai_phone_kewen;
                titleResid = R.string.common_module_ai_phone_kewen_title;
                break;
            case PartnerConstants.APP_AI_STUDY_ENGLISH:
                iconResid = R.drawable.common_module_ai_study_english;
                titleResid = R.string.common_module_ai_study_english_title;
                break;
        }

        mainBean.setIconResid(iconResid);
        mainBean.setTitleResid(titleResid);
        mainBean.setType(type);

        mainBean.setFolder(toFolder(content.getFolder()));
        return mainBean;
    }
    
    /**
     * Returns null, not an empty list, when there is no folder. Positions are indices within the
     * folder, counted the same way as top-level entries, with null entries leaving gaps.
     */
    private List<MainBean> toFolder(List<PageContent> pageFolders) {
        int folderSize = pageFolders == null ? 0 : pageFolders.size();
        List<MainBean> mainBeans = null;
        if (folderSize > 0) {
            mainBeans = new ArrayList<>();
            for (int i = 0; i < folderSize; i++) {
                MainBean mainBean = toBean(i, pageFolders.get(i));
                if (mainBean != null)
                    mainBeans.add(mainBean);
            }
        }
            
        return mainBeans;
    }
    
    /**
     * Returns null when the entry has no intent description. Otherwise only the first listed
     * action is used, every category is added, null extras are skipped, and data is set as a Uri
     * only when it is non-empty.
     */
    private Intent toIntent(PageIntent pageIntent) {
        Intent intent = null;
        if (pageIntent != null) {
            intent = new Intent();
            List<Action> actions = pageIntent.getActions();
            int actionSize = actions == null ? 0 : actions.size();
            if (actionSize > 0)
                intent.setAction(actions.get(0).getAction());
            
            List<Category> categories = pageIntent.getCategorys();
            int categorySize = categories == null ? 0 : categories.size();
            if (categorySize > 0) {
                for (int i = 0; i < categorySize; i++)
                    intent.addCategory(categories.get(i).getCategory());
            }

            List<Extra> extras = pageIntent.getExtras();
            int extraSize = extras == null ? 0 : extras.size();
            if (extraSize > 0) {
                for (int i = 0; i < extraSize; i++) {
                    Extra extra = extras.get(i);
                    if (extra != null)
                        intent.putExtra(extra.getName(), extra.getValue());
                }
            }
            
            String data = pageIntent.getData();
            if (!TextUtils.isEmpty(data))
                intent.setData(Uri.parse(data));
        }
        return intent;
    }
    
    /**
     * Only IOException is caught, which gives a null result; any other exception propagates to the
     * caller once the finally block has closed the stream and reader.
     */
    private Pages parserJson() {
        InputStream is = null;
        Pages pages = null;
        Reader reader = null;

        try {
            is = mContext.getAssets().open(PAGES_NAME);
            // No charset is given, so the platform default charset decodes the file.
            reader = new InputStreamReader(is);

            pages = GsonFactory.getGson().fromJson(reader, Pages.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();

                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pages;
    }
}
