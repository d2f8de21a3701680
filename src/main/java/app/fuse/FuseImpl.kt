package app.fuse

/** The fuse under the name the data module builds it by. */
typealias FuseImpl = Fuse
