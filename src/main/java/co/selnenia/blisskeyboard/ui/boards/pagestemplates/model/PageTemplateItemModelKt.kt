/*
 * Adds isPremium, which is true only when requiredFeature equals one fixed string, so a null
 * requiredFeature gives false.
 */
@file:JvmName("PageTemplateItemModelKt")

package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

private const val PREMIUM_TEMPLATES = "premiumTemplates"

fun PageTemplateItemModel.isPremium() =
    requiredFeature == PREMIUM_TEMPLATES
