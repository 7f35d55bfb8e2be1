package checkout

import app.ui.state.ProductPresentationModel
import kotlinx.serialization.json.JsonBuilder

/**
 * Kind 0 returns a product's id; any other kind sets encodeDefaults and ignoreUnknownKeys on the JsonBuilder.
 */
class SwitchLambdaC(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ProductPresentationModel).id
        else -> (p1 as JsonBuilder).let {
            it.encodeDefaults = true
            it.ignoreUnknownKeys = true
        }
    }
}
