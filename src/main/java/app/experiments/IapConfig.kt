package app.experiments

interface IapConfig {
    val contentfulId: String
}
