// Shared by the stand-in H5 pages: the app's JS bridge and the API on this same host.
function send(action, data) {
  if (window.ReadomJs) window.ReadomJs.sendInkeNativeInfo(JSON.stringify({action: action, data: data || {}}));
}
function api(path, body) {
  var init = body ? {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(body)} : {};
  return fetch(path + location.search, init).then(function (r) { return r.json(); });
}
function show(id, text) { document.getElementById(id).textContent = text; }
var onNative = {};
window.sendInkeJsInfo = function (msg) {
  var m = typeof msg === 'string' ? JSON.parse(msg) : msg;
  if (onNative[m.action]) onNative[m.action](m.data);
};
