/*
 * Turns folders in their stored form into the Folder and FolderItem models that boards show. map
 * walks a folder's ordered content ids, finds each id's property and, by a hash of the item's
 * text, its url data, and builds each item through mapItem. mapFolderItems does the same for items
 * attached to a message. mapItem also builds any form through mapForm and any profile, and
 * resolves the stored type string. No state is kept between calls.
 */
package app.data

import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.FolderType
import co.selnenia.blisskeyboard.data.models.content.Form
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import co.selnenia.blisskeyboard.data.models.content.Profile
import co.selnenia.blisskeyboard.data.models.newinfra.NIContentProperty
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderContent
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderUrls
import co.selnenia.blisskeyboard.data.models.newinfra.NIForm
import co.selnenia.blisskeyboard.data.models.newinfra.NIUrlProperty
import app.video.CacheKeys

/**
 * Maps a folder in its stored form (NIFolder: ordered content ids, properties by id, url data by
 * the key of each item's text) to the Folder that boards show.
 */
class Repository {

    /**
     * parentFolderId is used as given and is not read from niFolder. Every item gets niFolder.id
     * as its parent folder, unlike mapFolderItems, which uses each property's own folder.
     */
    fun map(niFolder: NIFolder, parentFolderId: String?): Folder {
        val properties = niFolder.properties
        val content = ArrayList<FolderItem>()
        val stored = niFolder.content
        // Items keep the order of ids. With no stored content or no ids, the folder still comes
        // out, with an empty content list. Ids that have no property are skipped.
        stored?.ids?.forEach { id ->
            val property = stored.properties?.get(id) ?: return@forEach
            // Url data is looked up by a hash of the item's text, so items with the same text read
            // the same url entry. A missing entry leaves image, size, duration and link type null.
            val url = niFolder.urls?.properties?.get(CacheKeys.sha256Base62(str = property.text ?: ""))
            content.add(mapItem(id, property, url, niFolder.id))
        }
        // shortcut prefers the single stored shortcut and otherwise takes the first value of the
        // shortcuts map. folderType is PAGE only when the stored type equals PAGE's typeName. Any
        // other value, or no properties at all, gives DEFAULT.
        return Folder(
            id = niFolder.id,
            parentFolderId = parentFolderId,
            folderEmoji = properties?.icon,
            folderTitle = properties?.title,
            content = content,
            shortcut = niFolder.shortcut ?: niFolder.shortcuts?.values?.firstOrNull(),
            folderType = if (properties?.type == ContentType.PAGE.typeName) FolderType.PAGE else FolderType.DEFAULT,
            receivedContent = properties?.receivedContent,
            pageThumbnail = properties?.thumbnail,
            action = niFolder.action,
            themeId = properties?.themeId,
        )
    }

    /**
     * The items attached to a message, in the order of content.ids; each keeps the folder its
     * property names. Ids without a property are left out.
     */
    fun mapFolderItems(content: NIFolderContent?, urls: NIFolderUrls?): List<FolderItem> =
        content?.ids.orEmpty().mapNotNull { id ->
            val property = content?.properties?.get(id) ?: return@mapNotNull null
            val url = urls?.properties?.get(CacheKeys.sha256Base62(str = property.text ?: ""))
            // Items here may come from different folders, so each one's parentFolderId is the
            // folder named in its own property.
            mapItem(id, property, url, property.folder)
        }

    /**
     * image takes the url's i value. itemThumbnail also prefers it and falls back to the
     * property's thumbnail, so an item with no url entry still shows its stored thumbnail.
     */
    private fun mapItem(id: String?, property: NIContentProperty, url: NIUrlProperty?, folderId: String?): FolderItem =
        FolderItem(
            id = id,
            type = contentType(property.type),
            emoji = property.icon,
            title = property.title,
            text = property.text,
            image = url?.i,
            parentFolderId = folderId,
            shortcut = property.shortcut,
            receivedContent = property.receivedContent,
            pageThumbnail = property.thumbnail,
            imageWidth = url?.w?.toInt(),
            imageHeight = url?.h?.toInt(),
            duration = url?.d?.toInt(),
            itemThumbnail = url?.i ?: property.thumbnail,
            typeCode = property.type,
            linkType = url?.x,
            form = property.form?.let { mapForm(it, property.title) },
            profile = property.profile?.let {
                // A missing name or image becomes an empty string, while title, company and
                // variation stay nullable.
                Profile(it.name.orEmpty(), it.image.orEmpty(), it.title, it.company, it.variation)
            },
        )

    /**
     * The form's title comes from the item, not from NIForm. A field whose type matches no
     * FormFieldType stringValue becomes UNSUPPORTED; for example, a type "foo" maps there. A null
     * multiple flag becomes false.
     */
    private fun mapForm(form: NIForm, title: String?): Form =
        Form(
            type = form.type,
            title = title,
            action = form.action,
            response = form.response,
            spreadsheetUrl = form.spreadsheetURL,
            email = form.email,
            encryptedSpreadsheetUrl = form.encryptedSpreadsheetURL,
            encryptedEmail = form.encryptedEmail,
            paymentProviders = form.paymentProviders,
            currency = form.currency,
            shippingFee = form.shippingFee,
            minOrder = form.minOrder,
            fields = form.fields.map { field ->
                FormField(
                    id = field.id,
                    type = FormFieldType.entries.firstOrNull { it.stringValue == field.type } ?: FormFieldType.UNSUPPORTED,
                    label = field.label,
                    description = field.description,
                    price = field.price,
                    maxQuantity = field.maxQuantity,
                    required = field.required,
                    choices = field.choices,
                    isMultiple = field.multiple ?: false,
                )
            },
        )

    /** The stored type is either a type name or one of the short codes that page templates use. */
    private fun contentType(type: String?): ContentType = when (type) {
        "vst" -> ContentType.VIDEO_UPLOAD
        "img", "image" -> ContentType.IMAGE
        "lnk", "url" -> ContentType.LINK
        "prf" -> ContentType.PROFILE
        "frm" -> ContentType.FORM
        else -> ContentType.entries.firstOrNull { it.typeName == type } ?: ContentType.UNSUPPORTED
    }
}
