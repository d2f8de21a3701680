package config2

/** The asset config under the package that the asset use case, its store and its APIs import. */
typealias AssetConfig = com.ixdetix.common.asset.AssetConfig
