//! Every symbol the Kotlin side declares in _UniFFILib.

use crate::abi::*;
use crate::model::*;
use std::ffi::c_void;
use std::sync::{Arc, Mutex};

type Ptr = *const c_void;
type Status<'a> = &'a mut RustCallStatus;

fn string(buf: RustBuffer) -> String {
    String::from_utf8_lossy(&buf.into_vec()).into_owned()
}

fn string_buf(s: &str) -> RustBuffer {
    RustBuffer::from_vec(s.as_bytes().to_vec())
}

fn bytes(buf: RustBuffer) -> Vec<u8> {
    Reader::new(&buf.into_vec()).bytes()
}

fn opt_bytes(buf: RustBuffer) -> Option<Vec<u8>> {
    Reader::new(&buf.into_vec()).opt(|r| r.bytes())
}

fn opt_context(buf: RustBuffer) -> Option<Arc<Context>> {
    Reader::new(&buf.into_vec()).opt(|r| r.ptr())
}

fn written(f: impl FnOnce(&mut Vec<u8>)) -> RustBuffer {
    let mut w = Vec::new();
    f(&mut w);
    RustBuffer::from_vec(w)
}

fn uris_buf(uris: Vec<Arc<Uri>>) -> RustBuffer {
    written(|w| w.seq(uris.into_iter(), |w, u| w.ptr(u)))
}

macro_rules! frees {
    ($($name:ident: $type:ty;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: Ptr, status: Status) {
            call(status, || Ok(release::<$type>(ptr)))
        }
    )*};
}

frees! {
    uniffi_polywrap_native_fn_free_ffiuri: Uri;
    uniffi_polywrap_native_fn_free_ffiinvoker: Invoker;
    uniffi_polywrap_native_fn_free_ffiwrapper: Wrapper;
    uniffi_polywrap_native_fn_free_ffiwrappackage: Package;
    uniffi_polywrap_native_fn_free_ffiuriresolver: Resolver;
    uniffi_polywrap_native_fn_free_ffiuripackageorwrapper: Resolved;
    uniffi_polywrap_native_fn_free_ffistaticuriresolver: Resolver;
    uniffi_polywrap_native_fn_free_ffirecursiveuriresolver: Resolver;
    uniffi_polywrap_native_fn_free_ffiuriresolutioncontext: Context;
    uniffi_polywrap_native_fn_free_fficlient: Client;
    uniffi_polywrap_native_fn_free_ffibuilderconfig: BuilderConfig;
}

macro_rules! checksums {
    ($($name:ident = $value:expr;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name() -> u16 {
            $value
        }
    )*};
}

include!("checksums.rs");

#[no_mangle]
pub extern "C" fn ffi_polywrap_native_uniffi_contract_version() -> u32 {
    22
}

// ---- buffers

#[no_mangle]
pub extern "C" fn ffi_polywrap_native_rustbuffer_alloc(size: i32, status: Status) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(vec![0; size as usize])))
}

#[no_mangle]
pub extern "C" fn ffi_polywrap_native_rustbuffer_from_bytes(bytes: ForeignBytes, status: Status) -> RustBuffer {
    call(status, || {
        let slice = if bytes.len == 0 { &[][..] } else { unsafe { std::slice::from_raw_parts(bytes.data, bytes.len as usize) } };
        Ok(RustBuffer::from_vec(slice.to_vec()))
    })
}

#[no_mangle]
pub extern "C" fn ffi_polywrap_native_rustbuffer_free(buf: RustBuffer, status: Status) {
    call(status, || Ok(drop(buf.into_vec())))
}

#[no_mangle]
pub extern "C" fn ffi_polywrap_native_rustbuffer_reserve(buf: RustBuffer, additional: i32, status: Status) -> RustBuffer {
    call(status, || {
        let mut v = buf.into_vec();
        v.reserve(additional as usize);
        Ok(RustBuffer::from_vec(v))
    })
}

// ---- callbacks

fn init_callback(interface: usize, callback: ForeignCallback, status: Status) {
    call(status, || Ok(CALLBACKS.lock().unwrap()[interface] = Some(callback)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_init_callback_iffiwrapper(callback: ForeignCallback, status: Status) {
    init_callback(WRAPPER_CALLBACK, callback, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_init_callback_iffiwrappackage(callback: ForeignCallback, status: Status) {
    init_callback(PACKAGE_CALLBACK, callback, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_init_callback_iffiuriresolver(callback: ForeignCallback, status: Status) {
    init_callback(RESOLVER_CALLBACK, callback, status)
}

// ---- functions

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_func_ffi_uri_from_string(uri: RustBuffer, status: Status) -> Ptr {
    call(status, || Ok(give(parsed(&string(uri))?)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_func_ffi_wrap_package_from_bytecode(module: RustBuffer, status: Status) -> Ptr {
    call(status, || {
        check_wasm(&bytes(module))?;
        Ok(give(Arc::new(Package::Bytecode)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_func_ffi_wrapper_from_bytecode(module: RustBuffer, status: Status) -> Ptr {
    call(status, || {
        check_wasm(&bytes(module))?;
        Ok(give(Arc::new(Wrapper::Bytecode)))
    })
}

// ---- FfiUri

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffiuri_new(authority: RustBuffer, path: RustBuffer, uri: RustBuffer, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Uri { authority: string(authority), path: string(path), uri: string(uri) }))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuri_authority(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(string_buf(&obj::<Uri>(ptr).authority)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuri_path(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(string_buf(&obj::<Uri>(ptr).path)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuri_to_string_uri(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(string_buf(&obj::<Uri>(ptr).uri)))
}

// ---- FfiWrapper, FfiWrapPackage

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffiwrapper_new(handle: u64, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Wrapper::Foreign(Foreign { interface: WRAPPER_CALLBACK, handle })))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiwrapper_invoke(ptr: Ptr, method: RustBuffer, args: RustBuffer, env: RustBuffer, invoker: Ptr, status: Status) -> RustBuffer {
    call(status, || {
        let out = obj::<Wrapper>(ptr).invoke(&string(method), opt_bytes(args), opt_bytes(env), borrow(invoker))?;
        Ok(written(|w| w.bytes(&out)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffiwrappackage_new(handle: u64, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Package::Foreign(Foreign { interface: PACKAGE_CALLBACK, handle })))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiwrappackage_create_wrapper(ptr: Ptr, status: Status) -> Ptr {
    call(status, || Ok(give(obj::<Package>(ptr).create_wrapper()?)))
}

// ---- FfiInvoker

/// An invoker's invoke_raw is its client's.
fn invoke_raw(client: &Arc<Client>, uri: Ptr, method: RustBuffer, args: RustBuffer, env: RustBuffer, ctx: RustBuffer, status: Status) -> RustBuffer {
    call(status, || {
        let out = client.invoke_raw(&borrow(uri), &string(method), opt_bytes(args), opt_bytes(env), opt_context(ctx).as_ref())?;
        Ok(written(|w| w.bytes(&out)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiinvoker_invoke_raw(ptr: Ptr, uri: Ptr, method: RustBuffer, args: RustBuffer, env: RustBuffer, ctx: RustBuffer, status: Status) -> RustBuffer {
    invoke_raw(&obj::<Invoker>(ptr).0, uri, method, args, env, ctx, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiinvoker_get_implementations(ptr: Ptr, uri: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(uris_buf(obj::<Invoker>(ptr).0.implementations(obj(uri)))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiinvoker_get_interfaces(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(obj::<Invoker>(ptr).0.interfaces())))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiinvoker_get_env_by_uri(ptr: Ptr, uri: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(obj::<Invoker>(ptr).0.env_by_uri(obj(uri)))))
}

// ---- FfiClient

fn client(ptr: Ptr) -> Arc<Client> {
    borrow(ptr)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_invoke_raw(ptr: Ptr, uri: Ptr, method: RustBuffer, args: RustBuffer, env: RustBuffer, ctx: RustBuffer, status: Status) -> RustBuffer {
    invoke_raw(&client(ptr), uri, method, args, env, ctx, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_get_implementations(ptr: Ptr, uri: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(uris_buf(obj::<Client>(ptr).implementations(obj(uri)))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_get_interfaces(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(obj::<Client>(ptr).interfaces())))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_get_env_by_uri(ptr: Ptr, uri: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(RustBuffer::from_vec(obj::<Client>(ptr).env_by_uri(obj(uri)))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_as_invoker(ptr: Ptr, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Invoker(client(ptr))))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_invoke_wrapper_raw(ptr: Ptr, wrapper: Ptr, uri: Ptr, method: RustBuffer, args: RustBuffer, env: RustBuffer, ctx: RustBuffer, status: Status) -> RustBuffer {
    call(status, || {
        drop(ctx.into_vec()); // a direct invocation resolves nothing, so the context is not used
        let out = client(ptr).invoke_wrapper(obj(wrapper), obj(uri), &string(method), opt_bytes(args), opt_bytes(env))?;
        Ok(written(|w| w.bytes(&out)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_load_wrapper(ptr: Ptr, uri: Ptr, ctx: RustBuffer, status: Status) -> Ptr {
    call(status, || Ok(give(client(ptr).load_wrapper(&borrow(uri), opt_context(ctx).as_ref())?.1)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_fficlient_try_resolve_uri(ptr: Ptr, uri: Ptr, ctx: RustBuffer, status: Status) -> Ptr {
    call(status, || Ok(give(client(ptr).resolve(&borrow(uri), opt_context(ctx).as_ref())?)))
}

// ---- FfiBuilderConfig

fn config<T>(ptr: Ptr, f: impl FnOnce(&mut Config) -> T) -> T {
    f(&mut obj::<BuilderConfig>(ptr).0.lock().unwrap())
}

/// A getter's answer, serialized from the config.
fn config_buf(ptr: Ptr, status: Status, f: impl FnOnce(&Config, &mut Vec<u8>)) -> RustBuffer {
    call(status, || Ok(config(ptr, |c| written(|w| f(c, w)))))
}

fn inserted<T>(map: &mut Option<std::collections::BTreeMap<String, (Arc<Uri>, Arc<T>)>>, uri: Ptr, item: Ptr) {
    let uri: Arc<Uri> = borrow(uri);
    map.get_or_insert_with(Default::default).insert(uri.uri.clone(), (uri, borrow(item)));
}

fn removed<K: Ord, V>(map: &mut Option<std::collections::BTreeMap<K, V>>, key: &K) {
    if let Some(map) = map {
        map.remove(key);
    }
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffibuilderconfig_new(status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(BuilderConfig(Mutex::new(Config::default()))))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_interfaces(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| *w = write_interfaces(&c.interfaces))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_envs(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| {
        w.opt(c.envs.as_ref(), |w, m| {
            w.seq(m.iter(), |w, (k, env)| {
                w.string(k);
                w.bytes(env);
            })
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_wrappers(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| {
        w.opt(c.wrappers.as_ref(), |w, m| {
            w.seq(m.values(), |w, (uri, wrapper)| {
                w.ptr(uri.clone());
                w.ptr(wrapper.clone());
            })
        })
    })
}

/// Only packages made from a Kotlin object have a handle to hand back.
#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_packages(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| {
        w.opt(c.packages.as_ref(), |w, m| {
            let handles: Vec<_> = m
                .values()
                .filter_map(|(uri, p)| match &**p {
                    Package::Foreign(f) => Some((uri.clone(), f.handle)),
                    Package::Bytecode => None,
                })
                .collect();
            w.seq(handles.into_iter(), |w, (uri, handle)| {
                w.ptr(uri);
                w.i64(handle as i64);
            })
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_redirects(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| {
        w.opt(c.redirects.as_ref(), |w, m| {
            w.seq(m.iter(), |w, (from, to)| {
                w.string(from);
                w.ptr(to.clone());
            })
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_get_resolvers(ptr: Ptr, status: Status) -> RustBuffer {
    config_buf(ptr, status, |c, w| w.opt(c.resolvers.as_ref(), |w, rs| w.seq(rs.iter(), |w, r| w.ptr(r.clone()))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_env(ptr: Ptr, uri: Ptr, env: RustBuffer, status: Status) {
    call(status, || {
        let env = bytes(env);
        Ok(config(ptr, |c| {
            c.envs.get_or_insert_with(Default::default).insert(obj::<Uri>(uri).uri.clone(), env);
        }))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_env(ptr: Ptr, uri: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| removed(&mut c.envs, &obj::<Uri>(uri).uri))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementations(ptr: Ptr, interface: Ptr, implementations: RustBuffer, status: Status) {
    call(status, || {
        let uris = Reader::new(&implementations.into_vec()).seq(|r| r.ptr());
        Ok(config(ptr, |c| uris.into_iter().for_each(|u| c.add_implementation(obj(interface), u))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementation(ptr: Ptr, interface: Ptr, implementation: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| c.add_implementation(obj(interface), borrow(implementation)))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_interface_implementation(ptr: Ptr, interface: Ptr, implementation: Ptr, status: Status) {
    call(status, || {
        Ok(config(ptr, |c| {
            if let Some(list) = c.interfaces.as_mut().and_then(|m| m.get_mut(&obj::<Uri>(interface).uri)) {
                list.retain(|u| u.uri != obj::<Uri>(implementation).uri);
            }
        }))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_wrapper(ptr: Ptr, uri: Ptr, wrapper: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| inserted(&mut c.wrappers, uri, wrapper))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_wrapper(ptr: Ptr, uri: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| removed(&mut c.wrappers, &obj::<Uri>(uri).uri))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_package(ptr: Ptr, uri: Ptr, package: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| inserted(&mut c.packages, uri, package))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_package(ptr: Ptr, uri: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| removed(&mut c.packages, &obj::<Uri>(uri).uri))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_redirect(ptr: Ptr, from: Ptr, to: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| c.add_redirect(obj(from), borrow(to)))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_redirect(ptr: Ptr, from: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| removed(&mut c.redirects, &obj::<Uri>(from).uri))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_resolver(ptr: Ptr, resolver: Ptr, status: Status) {
    call(status, || Ok(config(ptr, |c| c.resolvers.get_or_insert_with(Default::default).push(borrow(resolver)))))
}

/// The host's default bundles are not here: each stands as one redirect to its bundle's uri.
fn add_default(ptr: Ptr, name: &str, status: Status) {
    call(status, || {
        let (from, to) = (parse_uri(&format!("defaults/{name}"))?, parsed(&format!("defaults/{name}-bundle"))?);
        Ok(config(ptr, |c| c.add_redirect(&from, to)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_system_defaults(ptr: Ptr, status: Status) {
    add_default(ptr, "system", status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_add_web3_defaults(ptr: Ptr, status: Status) {
    add_default(ptr, "web3", status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffibuilderconfig_build(ptr: Ptr, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Client(config(ptr, |c| c.clone()))))))
}

// ---- FfiUriPackageOrWrapper

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_get_kind(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(written(|w| w.i32(obj::<Resolved>(ptr).kind()))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_uri(ptr: Ptr, status: Status) -> Ptr {
    call(status, || match obj::<Resolved>(ptr) {
        Resolved::Uri(uri) => Ok(give(uri.clone())),
        other => Err(other.wrong_kind("URI")),
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_wrapper(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || match obj::<Resolved>(ptr) {
        Resolved::Wrapper(uri, wrapper) => Ok(written(|w| {
            w.ptr(uri.clone());
            w.ptr(wrapper.clone());
        })),
        other => Err(other.wrong_kind("WRAPPER")),
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_package(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || match obj::<Resolved>(ptr) {
        Resolved::Package(uri, package) => match &**package {
            Package::Foreign(f) => Ok(written(|w| {
                w.ptr(uri.clone());
                w.i64(f.handle as i64);
            })),
            Package::Bytecode => Err(err(RESOLUTION, &["the PACKAGE was made from bytecode and has no handle to hand back"])),
        },
        other => Err(other.wrong_kind("PACKAGE")),
    })
}

// ---- resolvers

fn try_resolve(ptr: Ptr, uri: Ptr, invoker: Ptr, ctx: Ptr, status: Status) -> Ptr {
    call(status, || Ok(give(obj::<Resolver>(ptr).try_resolve(&borrow(uri), &borrow(invoker), &borrow(ctx))?)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffiuriresolver_new(handle: u64, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Resolver::Foreign(Foreign { interface: RESOLVER_CALLBACK, handle })))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolver_try_resolve_uri(ptr: Ptr, uri: Ptr, invoker: Ptr, ctx: Ptr, status: Status) -> Ptr {
    try_resolve(ptr, uri, invoker, ctx, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffistaticuriresolver_new(uri_map: RustBuffer, status: Status) -> Ptr {
    call(status, || {
        let entries = Reader::new(&uri_map.into_vec()).seq(|r| (r.string(), r.ptr::<Resolved>()));
        let mut map = std::collections::BTreeMap::new();
        for (key, result) in entries {
            map.insert(parse_uri(&key)?.uri, result);
        }
        Ok(give(Arc::new(Resolver::Static(map))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffistaticuriresolver_try_resolve_uri(ptr: Ptr, uri: Ptr, invoker: Ptr, ctx: Ptr, status: Status) -> Ptr {
    try_resolve(ptr, uri, invoker, ctx, status)
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffirecursiveuriresolver_new(inner: Ptr, status: Status) -> Ptr {
    call(status, || Ok(give(Arc::new(Resolver::Recursive(borrow(inner))))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffirecursiveuriresolver_try_resolve_uri(ptr: Ptr, uri: Ptr, invoker: Ptr, ctx: Ptr, status: Status) -> Ptr {
    try_resolve(ptr, uri, invoker, ctx, status)
}

// ---- FfiUriResolutionContext

fn context<T>(ptr: Ptr, f: impl FnOnce(&mut ContextState) -> T) -> T {
    f(&mut obj::<Context>(ptr).state())
}

fn new_context(state: ContextState) -> Ptr {
    give(Arc::new(Context(Mutex::new(state))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_constructor_ffiuriresolutioncontext_new(status: Status) -> Ptr {
    call(status, || Ok(new_context(ContextState::default())))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolution_path(ptr: Ptr, path: RustBuffer, status: Status) {
    call(status, || {
        let path = Reader::new(&path.into_vec()).seq(|r| r.string());
        Ok(context(ptr, |s| s.path = path))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_history(ptr: Ptr, history: RustBuffer, status: Status) {
    call(status, || {
        let history = Reader::new(&history.into_vec()).seq(Step::read);
        Ok(drop(context(ptr, |s| std::mem::replace(&mut s.history, history))))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolving_uri_map(ptr: Ptr, map: RustBuffer, status: Status) {
    call(status, || {
        let map = Reader::new(&map.into_vec()).seq(|r| (r.string(), r.i8() != 0)).into_iter().collect();
        Ok(context(ptr, |s| s.resolving = map))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_start_resolving(ptr: Ptr, uri: Ptr, status: Status) {
    call(status, || Ok(obj::<Context>(ptr).start_resolving(&obj::<Uri>(uri).uri)))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_stop_resolving(ptr: Ptr, uri: Ptr, status: Status) {
    call(status, || {
        Ok(context(ptr, |s| {
            s.resolving.remove(&obj::<Uri>(uri).uri);
        }))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_track_step(ptr: Ptr, step: RustBuffer, status: Status) {
    call(status, || {
        let step = Step::read(&mut Reader::new(&step.into_vec()));
        Ok(context(ptr, |s| s.history.push(step)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_history(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(context(ptr, |s| written(|w| w.seq(s.history.iter(), Step::write)))))
}

/// Entries that do not parse as URIs are left out.
#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_resolution_path(ptr: Ptr, status: Status) -> RustBuffer {
    call(status, || Ok(uris_buf(context(ptr, |s| s.path.iter().filter_map(|p| parsed(p).ok()).collect()))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_history_context(ptr: Ptr, status: Status) -> Ptr {
    call(status, || Ok(new_context(context(ptr, |s| ContextState { history: Vec::new(), ..s.clone() }))))
}

#[no_mangle]
pub extern "C" fn uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_context(ptr: Ptr, status: Status) -> Ptr {
    call(status, || Ok(new_context(context(ptr, |s| ContextState { resolving: s.resolving.clone(), ..Default::default() }))))
}
