package com.cy.rvadapterniubility.swipelayout;

/**

 * 滑动的各种状态的回调类

 */

public class OnSwipeListener {
        /**
         * 前端页面被打开了
         */
        public void onOpened(){

        }

        /**
         * 前端页面被关闭了
         */
        public void onClosed(){

        }

        /**
         * 位置的变化事件
         * @param dx
         */
        public void onScrolled(int dx){

        }
}
