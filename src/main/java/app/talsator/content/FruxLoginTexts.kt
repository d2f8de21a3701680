package app.talsator.content

/** The built-in copy's form: a header and its description. */
fun FruxLoginData(header: String?, description: String?): FruxLoginData = FruxLoginData(header = header, subtext = description)
