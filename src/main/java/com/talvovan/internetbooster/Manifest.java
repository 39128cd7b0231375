package com.talvovan.internetbooster;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE="com.talvovan.internetbooster.permission.C2D_MESSAGE";
    }
}
