package com.elrevel.MyHouseVillaDesign.vivo;

/**
 * Permission name string for the openadsdk permission, scoped under this application's package.
 */
public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.elrevel.MyHouseVillaDesign.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
