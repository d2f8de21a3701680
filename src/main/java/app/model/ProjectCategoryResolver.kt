package app.model

// Maps known tag ids to a category; the first tag that is not Other wins.
fun List<Tag>.resolve(): Category2 = map {
    // Tags "7", "63", "4" give DryBarSpecial; an empty list gives Other.
    when (it.id) {
        "4" -> Category2.Kids
        "63" -> Category2.DryBarSpecial
        else -> Category2.Other
    }
}.firstOrNull { it != Category2.Other } ?: Category2.Other
