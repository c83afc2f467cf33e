/*
 * Keeps search keywords as one string set in the search_history DataStore, exposes them as a flow,
 * and changes them through DataStore's atomic read-modify-write edits.
 */
package com.dorvifen.bailong.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchHistoryStore(private val context: Context) {

    /**
     * Being a set, duplicates collapse and insertion order is not kept, so the list order follows
     * the set.
     */
    private val KEY_HISTORY = stringSetPreferencesKey("history_set")

    /**
     * Emits an empty list while the key is absent and re-emits after every edit.
     */
    val historyFlow: Flow<List<String>> =
        context.searchHistoryDataStore.data.map { prefs ->
            prefs[KEY_HISTORY]?.toList() ?: emptyList()
        }

    suspend fun addHistory(keyword: String) {
        context.searchHistoryDataStore.edit { prefs ->
            val current = prefs[KEY_HISTORY]?.toMutableSet() ?: mutableSetOf()
            // Adding an existing keyword leaves the set unchanged.
            current.add(keyword)
            prefs[KEY_HISTORY] = current
        }
    }

    suspend fun removeHistory(keyword: String) {
        context.searchHistoryDataStore.edit { prefs ->
            val current = prefs[KEY_HISTORY]?.toMutableSet() ?: mutableSetOf()
            // Removing an absent keyword is a no-op.
            current.remove(keyword)
            prefs[KEY_HISTORY] = current
        }
    }

    suspend fun clearHistory() {
        // Writes an empty set instead of removing the key; the flow then emits an empty list.
        context.searchHistoryDataStore.edit { prefs ->
            prefs[KEY_HISTORY] = emptySet()
        }
    }
}
