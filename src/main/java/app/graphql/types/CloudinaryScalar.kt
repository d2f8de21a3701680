package app.graphql.types

import ng.z_2

public abstract class CloudinaryScalar {
  public companion object {
    /**
     * Same target string as StringScalar and IdScalar; only the first argument tells them apart.
     */
    public val cloudinaryScalar: z_2 = z_2("Cloudinary", "kotlin.String")
  }
}
