package bravibex

import androidx.compose.runtime.MutableState

 /**
  * Reads the current item at this index each time it is called; none once a rescan has emptied the list.
  */
 class GridItemLookup(
     val index: Int,

     val itemsState: MutableState<List<Any?>>

)  : () -> Any? {

     override operator fun invoke()=
         itemsState.value.getOrNull(index)

}
