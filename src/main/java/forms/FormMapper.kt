package forms

import co.selnenia.blisskeyboard.data.models.content.Form

/**
 * Maps a page's form item into the property map that is stored with the page content.
 */
class FormMapper {
    fun toProperties(form: Form): Map<String, Any?> =
        mapOf(
            "type" to form.type,
            "title" to form.title,
            "action" to form.action,
            "response" to form.response,
            "spreadsheetURL" to form.spreadsheetUrl,
            "email" to form.email,
            "paymentProviders" to form.paymentProviders,
            "currency" to form.currency,
            "shippingFee" to form.shippingFee,
            "minOrder" to form.minOrder,
            // Read back as NIFormField: the type by its wire value.
            "fields" to form.fields.map { field ->
                mapOf(
                    "id" to field.id,
                    "type" to field.type.stringValue,
                    "label" to field.label,
                    "description" to field.description,
                    "price" to field.price,
                    "maxQuantity" to field.maxQuantity,
                    "required" to field.required,
                    "choices" to field.choices.orEmpty(),
                    "multiple" to field.isMultiple,
                )
            },
        )
}
