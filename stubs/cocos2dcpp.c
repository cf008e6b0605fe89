/* Stand-in for the game's native library "cocos2dcpp": empty, so that FortProject's
   System.loadLibrary finds a library to load. The build compiles it with gcc. */
