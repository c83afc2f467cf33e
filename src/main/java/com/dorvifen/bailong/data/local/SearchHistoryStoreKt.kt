/*
 * Declares the search_history Preferences DataStore on Context; the top-level delegate keeps one
 * instance per process.
 */
@file:JvmName("SearchHistoryStoreKt")

package com.dorvifen.bailong.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.searchHistoryDataStore: DataStore<Preferences> by preferencesDataStore(name = "search_history")
