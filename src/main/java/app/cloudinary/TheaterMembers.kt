package app.cloudinary

/** The image URL builder under the name the theater's view model takes it by. */
typealias Cloudinary = CloudinaryClient
