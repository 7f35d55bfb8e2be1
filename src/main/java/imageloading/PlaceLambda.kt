/*
 * Placement block that places the stored Placeable at offset zero, zero through scope.d.
 */
package imageloading

import androidx.compose.ui.layout.Placeable

class PlaceLambda(private val placeable: Placeable) : Placeable.PlacementScope.()-> Unit {
    override fun invoke(scope: Placeable.PlacementScope){
        scope.d(placeable,0,0)
    }
}
