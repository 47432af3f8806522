/*
 * Shows a list of languages, lets the user pick one, and returns the picked id to the caller as
 * RESULT_OK under EXTRA_CHECK_LANG_ID. initData reads the intent extras and builds data, then
 * initViews fills the list, then initEvent wires the clicks, and they must run in that order. Each
 * click moves the picked language to the front of data and saves the id order in preferences as a
 * comma-separated string. On a later opening, resolveSort replays that order and the checked
 * language is placed first. When EXCLUSION is set, certain pairings with the excluded id block the
 * pick and leave the page open.
 */
package com.fenrorex.travel3.common.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.fenrorex.skin.util.PreferencesUtils
import com.fenrorex.travel3.common.activity.BaseActivity
import com.fenrorex.travel3.common.R
import com.fenrorex.travel3.common.mvp.IPresenter
import com.fenrorex.universal.entity.language.Language
import com.fenrorex.universal.utils.ConfigUtils
import kotlinx.android.synthetic.main.common_module_activity_language_select.*

class LanguageSelectActivity : BaseActivity<IPresenter>() {
    companion object {

        /**
         * 页面标题名字
         */
        val EXTRA_TITLE_NAME: String = "TitleName"

        /**
         * 所有的语种ID
         */
        val EXTRA_ALL_LANG_ID: String = "allLangId"

        /**
         * 需要排除的语言ID
         */
        val EXTRA_EXCLUSION_LANG_ID: String = "entherLangId"
        /**
         * Boolean extra; EXTRA_EXCLUSION_LANG_ID is read only when this is true.
         */
        val EXTRA_EXCLUSION: String = "exclusion"

        /**
         * 历史语种ID
         */
        val EXTRA_HISTORY_LANG_ID: String = "HistoryLangId"
        val HAS_HOT_LANGUAGE: String = "has_not_language"


        /**
         * 当前选中的ID
         */
        val EXTRA_CHECK_LANG_ID: String = "CheckedLangId"

        var NAME_SELECT_LANGUAGE = "name_select_language"
    }

    private var checkId = 0
    private var exclusion: Boolean = false
    // Stays -1 when exclusion is off or the caller sent no excluded id.
    private var exclusionLangId = -1
    private var sortedLanguages: MutableList<Language>? = null

    private var data: MutableList<LanguageItem>? = null
    private var newData: List<LanguageItem>? = null
    private var adapter: LanguageAdapter? = null

    fun initViews(savedInstanceState: Bundle?) {
        tv_title.text = resources.getText(R.string.common_module_language_select)
        // adapter is created in initData, so initData must run before this method, or the list
        // gets a null adapter.
        lv_content.adapter = adapter
        val selectLanguage = PreferencesUtils.getString(this, LanguageSelectActivity.NAME_SELECT_LANGUAGE)
        // With no saved order, the list shows data in the order it was built.
        if (selectLanguage == null || selectLanguage.length == 0) {
            adapter?.refresh(data)
        } else {
            sortedLanguages = resolveSort()
            // Removing the checked language before inserting it at index 0 keeps it from appearing
            // twice and puts it at the top.
            removeLanguage(sortedLanguages!!, ConfigUtils.getLanguage(this, checkId)!!)
            sortedLanguages?.add(0, ConfigUtils.getLanguage(this, checkId)!!)
            adapter?.refresh(languageToItem(sortedLanguages!!, checkId))
        }
    }

    // Removes only the first element whose id matches, and reports whether one was found.
    fun removeLanguage(list: MutableList<Language>, language: Language): Boolean {
        list.iterator().apply {
            while (hasNext()) {
                if (next().id == language.id) {
                    remove()
                    return true
                }
            }
            return false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initData()
        initViews(savedInstanceState)
        initEvent()
    }

    fun initData() {
        newData = ArrayList()
        checkId = intent.getIntExtra(EXTRA_CHECK_LANG_ID, 0)

        val allLangs = intent.getIntegerArrayListExtra(EXTRA_ALL_LANG_ID)

        exclusion = intent.getBooleanExtra(EXTRA_EXCLUSION, false)
        if (exclusion) exclusionLangId = intent.getIntExtra(EXTRA_EXCLUSION_LANG_ID, -1)

        // A non-empty id list limits the page to those ids; otherwise every configured language is
        // offered.
        data = if (allLangs != null && allLangs.size > 0) {
            getAllLanguage(allLangs, checkId)
        } else {
            getAllLanguage(checkId)
        }
        adapter = LanguageAdapter(this)
    }

    override fun initContextView(savedInstanceState: Bundle?): Int = R.layout.common_module_activity_language_select

    fun initEvent() {
        ll_left.setOnClickListener { finish() }

        lv_content.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.adapter.getItem(position) as LanguageItem

            // Must be set before changeLanguagePosition, which finds the item to move by checkId.
            this@LanguageSelectActivity.checkId = item.id
            changeLanguagePosition(ConfigUtils.getLanguage(this@LanguageSelectActivity, item.id)!!)


            if (exclusion) {
                // Language 108 may only be paired with language 0
                if (exclusionLangId == 108 && item.id != 0 ||
                        item.id == 108 && exclusionLangId != 0) {
                    // Returning here keeps the page open with no result set, but the new order has
                    // already been saved at the line above.
                    return@setOnItemClickListener
                }
                val data = Intent()
                data.putExtra(EXTRA_CHECK_LANG_ID, item.id)
                setResult(Activity.RESULT_OK, data)
                finish();
            } else {
                val data = Intent()
                data.putExtra(EXTRA_CHECK_LANG_ID, item.id)
                setResult(Activity.RESULT_OK, data)
                finish();
            }
        }
    }

    fun refresh() {

    }

    fun pause() {

    }

    fun release() {
    }

    override fun initTitle(): String {
        return getString(R.string.common_module_language_select)
    }

    override fun initPresenter(): IPresenter? {
        return null
    }

    // Output follows the configured order, not the order of allLang. For example, allLang [3,1]
    // with config order 1,3 gives items 1,3. A duplicated id in allLang adds that language twice.
    private fun getAllLanguage(allLang: ArrayList<Int>?, checkId: Int): MutableList<LanguageItem> {
        val items = ArrayList<LanguageItem>()
        val languages = ConfigUtils.getLanguages(this)!!
        val size = languages.size()
        for (i in 0 until size) {
            val l = languages.valueAt(i)
            allLang?.forEach {
                if (l != null && it.toInt() == l.id) {
                    val item = l.toItem(l.id == checkId)
                    items.add(item!!)
                }
            }
        }
        return items
    }

    private fun languageToItem(allLang: List<Language>?, checkId: Int): MutableList<LanguageItem> {
        val items = ArrayList<LanguageItem>()
        allLang?.forEach {
            val item = it.toItem(it.id == checkId)
            items.add(item!!)
        }
        return items
    }

    private fun getAllLanguage(checkId: Int): MutableList<LanguageItem> {
        val items = ArrayList<LanguageItem>()
        val languages = ConfigUtils.getLanguages(this)!!
        val size = languages.size()
        for (i in 0..(size - 1)) {
            val language = languages.valueAt(i)
            if (language != null) {
                val item = language.toItem(language.id == checkId)
                items.add(item!!)
            }
        }
        return items
    }

    private fun Language?.toItem(check: Boolean): LanguageItem? {
        var item: LanguageItem? = null
        if (this != null) {
            item = LanguageItem(id, name, subname, check)
        }
        return item
    }


    private fun changeLanguagePosition(language: Language) {
        if (data != null) {
            // For example, data ids [2,5,7] with a click on 7 become [7,2,5], and the saved order
            // becomes "7,2,5".
            for (i in 0..(data!!.size - 1)) {
                val item = data!![i]
                if (item.id == checkId) {
                    data!!.removeAt(i)
                    // The moved item is rebuilt with check true because its id equals checkId.
                    val result = language.toItem(language.id == checkId)!!
                    data!!.add(0, result)
                    break
                }
            }
            saveLanguagePosition(data!!)
        }
    }

    private fun saveLanguagePosition(ls: List<LanguageItem>?) {
        if (ls == null || ls.size == 0) return
        val buffer = StringBuffer()
        ls.forEach {
            buffer.append(it.id.toString() + ",")
        }
        // Drops the trailing comma, so "7,2,5," becomes "7,2,5". The empty-list return above keeps
        // this substring from getting a negative end.
        val order = buffer.toString().substring(0, buffer.length - 1)
        PreferencesUtils.putString(this, LanguageSelectActivity.NAME_SELECT_LANGUAGE, order)
    }

    // Follows the saved id order, keeping only ids still present in data, then adds the languages
    // of data that the saved order lacks. A saved id that is not numeric throws at toInt.
    private fun resolveSort(): MutableList<Language> {
        val ls = ArrayList<Language>()
        val savedOrder = PreferencesUtils.getString(this, LanguageSelectActivity.NAME_SELECT_LANGUAGE)
        val ids = ArrayList<String>()

        if (!TextUtils.isEmpty(savedOrder)) {
            savedOrder.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                ids.add(it)
            }
        }

        if (data != null) {
            // The outer loop runs over the saved ids, so their order is the one kept. For example,
            // saved "7,2,9" with data ids [2,5,7] gives 7,2; the loop below then adds 5, so the
            // result is [7,2,5].
            for (i in 0..(ids.size - 1)) {
                for (item in data!!) {
                    if (ids[i].toInt() == item.id) {
                        val language = ConfigUtils.getLanguage(this, item.id)!!
                        ls.add(language)

                    }
                }
            }
            for (item in data!!) {
                if (ls.none { it.id == item.id }) ls.add(ConfigUtils.getLanguage(this, item.id)!!)
            }
        }
        return ls
    }
}
