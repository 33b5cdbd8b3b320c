// The page side of the app's JS bridge, put into the app's own pages by WebViewFragment.
// WebViewJavascriptBridge.callHandler(name, data, callback) queues a message and signals the app by
// loading wvjbscheme://__WVJB_QUEUE_MESSAGE__; the app fetches the queue with _fetchQueue() and
// answers a message that has a callback through _responseBackFromJava('{"responseId":..,"status":..,
// "responseData":{"result":..}}').
(function () {
    if (window.WebViewJavascriptBridge) return;
    var queue = [], callbacks = {}, nextId = 1, frame;

    function callHandler(handlerName, data, callback) {
        var message = {handlerName: handlerName, data: data};
        if (callback) {
            message.callbackId = 'cb_' + (nextId++) + '_' + new Date().getTime();
            callbacks[message.callbackId] = callback;
        }
        queue.push(message);
        if (!frame) {
            frame = document.createElement('iframe');
            frame.style.display = 'none';
            document.documentElement.appendChild(frame);
        }
        frame.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
    }

    function _fetchQueue() {
        var messages = JSON.stringify(queue);
        queue = [];
        return messages;
    }

    function _responseBackFromJava(response) {
        if (typeof response === 'string') response = JSON.parse(response);
        var callback = callbacks[response.responseId];
        if (!callback) return;
        delete callbacks[response.responseId];
        callback(response.responseData ? response.responseData.result : null, response.status);
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _responseBackFromJava: _responseBackFromJava
    };
    var ready = document.createEvent('Events');
    ready.initEvent('WebViewJavascriptBridgeReady');
    document.dispatchEvent(ready);
})();
