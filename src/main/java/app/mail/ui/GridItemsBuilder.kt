/*
 * Fills a lazy grid with one cell per key of localeMap, in the map's key order. A single shared
 * key list backs the item keys, content types and cells, so an index names the same locale in all
 * three.
 */
package app.mail.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

class GridItemsBuilder(val localeMap: Map<String, String>) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        val localesList = localeMap.keys.toList()
        val itemKey = IdentityStringMapper()
        val indexMapper = IndexedItemMapper(itemKey, localesList)
        // Every cell gets content type null.
        val transformer : (String)-> Nothing? = NullResultLambda
        val keyMapper = IndexedKeyMapper(localesList, transformer)
        val indexContent = GridCellContent(localesList, localeMap)
        val listSize = localesList.size
        scope.items(listSize, key = indexMapper, contentType = keyMapper, itemContent = indexContent)
    }

}
