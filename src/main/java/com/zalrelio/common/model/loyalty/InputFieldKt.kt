/*
 * Builds preset InputFields for an item's title, category and notes. The name and viewType
 * literals match InputField's INPUT_NAME_ and INPUT_TYPE_ constants, so both must change together.
 */
@file:JvmName("InputFieldKt")

package com.zalrelio.common.model.loyalty

/**
 * The title is mandatory and capped at 40 characters by maxLength, a tighter limit than the
 * pattern's 100.
 */
fun generateTitleInputField(
    label: String,
    errorMessage: String
): InputField {
    return InputField(
        name = "itemTitle",
        label = label,
        pattern = InputField.INPUT_FIELD_REGEX_PATTERN,
        isMandatory = true,
        errorMessage = errorMessage,
        threshold = null,
        fieldType = FieldType(
            viewType = "InputField",
            dataType = "String",
            fieldOptions = null
        ),
        hideKeyBoardOnSubmit = false,
        maxLength = InputField.MAX_INPUT_LENGTH_40
    )
}

/**
 * A dropdown offering the given categories, with pattern and maxLength null and isMandatory left
 * at its false default.
 */
fun generateCategoryInputField(
    label: String,
    categories: List<FieldOption>
): InputField {
    return InputField(
        name = "itemCategory",
        label = label,
        threshold = null,
        fieldType = FieldType(
            viewType = "Dropdown",
            dataType = "String",
            fieldOptions = categories,
        )
    )
}

/**
 * Notes are optional and hide the keyboard on submit.
 */
fun generateNotesInputField(
    label: String
): InputField {
    return InputField(
        name = "itemNotes",
        label = label,
        pattern = InputField.INPUT_FIELD_REGEX_PATTERN,
        threshold = 0,
        hideKeyBoardOnSubmit = true,
        fieldType = FieldType(
            viewType = "InputField",
            dataType = "String",
            fieldOptions = null,
        ),
        maxLength = InputField.MAX_INPUT_LENGTH_40
    )
}
