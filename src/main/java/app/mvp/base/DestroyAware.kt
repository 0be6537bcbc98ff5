package app.mvp.base

/**
 *
 * Describe : 销毁功能接口
 */
 interface DestroyAware {
     /**
      * Same contract as Destroyable, kept as a separate type.
      */
     fun onDestroy()
}
