/*
 * Fetches the type and tag-group configuration lists once over the network, caches them in this
 * object and resolves ids to display names from the cache. Callers run loadTypeConfig and
 * loadTagGroups first; until each succeeds, the matching lookup returns null. Once a list is
 * cached, its load method skips the request and reports true at once.
 */
package com.solbeno.favread.home

import com.cynorex.network.RetrofitManager
import com.solbeno.favread.net.service.TagConfigModel
import com.solbeno.favread.net.service.TagGroup
import com.solbeno.favread.net.service.Type
import com.solbeno.favread.net.service.TypeConfigModel
import app.eldalix.EldaLix
import app.net.api.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.Volatile

/**
 * @description：类别管理
 */
object TypeManager {

    /** The object itself, for callers written against a singleton accessor. */
    val instance: TypeManager
        get() = this

    /**
     * Stays null until loadTypeConfig succeeds; a non-null value is also what tells loadTypeConfig
     * to skip the request.
     */
    @Volatile
    private var typeList: List<Type>? = null

    /**
     * Filled only by loadTagGroups; while null, that method requests it again.
     */
    private var tagGroupList: List<TagGroup>? = null

    /**
     * tagStr has the form "groupId-tagId".
     */
    fun getTagName(tagStr: String): String? {
        // Strings without a dash give null. For "3-12", groupId is 3 and tagId is 12; parts after
        // the second dash are ignored, and a non-numeric part makes toInt throw.
        if (tagStr.contains("-")) {
            val list = tagStr.split("-")
            val groupId = list[0].toInt()
            val tagId = list[1].toInt()
            tagGroupList?.forEach {
                if (it.groupId == groupId) {
                    it.tags?.forEach {
                        if (it.tagId == tagId) {
                            // forEach is inline, so this return leaves getTagName itself, and the
                            // first matching tag wins.
                            return it.tagName
                        }
                    }
                }
            }
        }
        // Also returned before loadTagGroups has loaded the groups, so callers get null rather
        // than a name.
        return null
    }

    fun getTypeName(typeId: Int): String? {
        // Negative ids return null without searching.
        if (typeId < 0) {
            return null
        }
        typeList?.forEach {
            if (it.typeId == typeId) {
                return it.typeName
            }
        }
        return null
    }

    fun loadTypeConfig(
        lifecycleScope: CoroutineScope,
        callback: (Boolean) -> Unit
    ) {
        // A cached list goes straight to callback(true) in the else branch.
        if (typeList == null) {
            RetrofitManager.request<ConfigApi, TypeConfigModel>(
                ConfigApi::class.java,
                api = {
                    it.getTypeConfig()
                },
                success = {
                    it.data?.run {
                        // Inside run the receiver is the response data, so plain typeList means
                        // its property; the qualified name is needed to write the cached field.
                        this@TypeManager.typeList = typeList
                        callback(true)
                    } ?: callback(false)
                },
                failure = {
                    callback(false)
                    EldaLix.e("TypeManager", "getNovels fail, ${it.dm_error}, ${it.error_msg}")
                },
                error = {
                    callback(false)
                    EldaLix.e("TypeManager", "getNovels error, $it")
                },
                scope = lifecycleScope,
                showError = false
            )
        } else {
            callback(true)
        }
    }

    fun loadTagGroups(
        lifecycleScope: CoroutineScope,
        callback: (Boolean) -> Unit
    ) {
        // Same one-time loading as loadTypeConfig, applied to the tag groups.
        if (tagGroupList == null) {
            RetrofitManager.request<ConfigApi, TagConfigModel>(
                ConfigApi::class.java,
                api = {
                    it.getTagConfig()
                },
                success = {
                    it.data?.let {
                        tagGroupList = it.groupList
                        callback(true)
                    } ?: callback(false)
                },
                failure = {
                    callback(false)
                    EldaLix.e("TypeManager", "getTagConfig fail, ${it.dm_error}, ${it.error_msg}")
                },
                error = {
                    callback(false)
                    EldaLix.e("TypeManager", "getTagConfig error, $it")
                },
                scope = lifecycleScope,
                showError = false
            )
        } else {
            callback(true)
        }
    }
}
