package com.mellenia.mirbox.service;

/**
 * @Description: Gfc server 服务
 */

public class GFCServerApi {

}
