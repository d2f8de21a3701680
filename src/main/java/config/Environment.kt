package config

/** The backend the app talks to; [folderName] names its folder on the content domain. */
enum class Environment(val folderName: String) {
    Prod("prod"),
    Staging("staging"),
    Unknown("unknown"),
}
