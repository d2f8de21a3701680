package app.model

/** The category that a project's tags put it in. */
enum class Category2 { Kids, DryBarSpecial, Other }
